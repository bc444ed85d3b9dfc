/*
 * Value pair of alert text and icon resource id, compared and hashed by both fields.
 */
package hu.gallaren.idokepv3.adapter.pojo;

public final class AlertData {
    public final int iconRes;
    public final String text;

    public AlertData(String str, int i) {
        this.text = str;
        this.iconRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AlertData.class != obj.getClass()) {
            return false;
        }
        AlertData alertData = (AlertData) obj;
        // A null text equals only another null text.
        return this.iconRes == alertData.iconRes && (this.text != null ? this.text.equals(alertData.text) : alertData.text == null);
    }

    @Override
    public final int hashCode() {
        // A null text hashes as 0, so null text with icon 5 hashes to 5.
        return ((this.text != null ? this.text.hashCode() : 0) * 31) + this.iconRes;
    }

    @Override
    public final String toString() {
        return "AlertData{mText='" + this.text + "', mResIcon=" + this.iconRes + '}';
    }
}
