/*
 * Immutable value pairing an interface type and IP version with an interfaceState of type e,
 * compared field by field.
 */
package io.ipinfo.device;

public final class Update {
    public final InterfaceType interfaceType;
    public final IpVersion2 ipVersion;
    public final org.osmdroid.tileprovider.modules.e interfaceState;

    public Update(InterfaceType interfaceType, IpVersion2 ipVersion, org.osmdroid.tileprovider.modules.e interfaceState) {
        // The two enum arguments are null-checked; interfaceState is not, yet equals and hashCode
        // dereference it, so they need it non-null.
        interfaceType.getClass();
        ipVersion.getClass();
        this.interfaceType = interfaceType;
        this.ipVersion = ipVersion;
        this.interfaceState = interfaceState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Update)) return false;
        Update that = (Update) other;
        // Enum constants are singletons, so identity comparison is enough for the first two
        // fields.
        return this.interfaceType == that.interfaceType &&
                this.ipVersion == that.ipVersion &&
                this.interfaceState.equals(that.interfaceState);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (type × 31 + version) × 31 + state, matching the fields
        // equals compares.
        return (((this.interfaceType.hashCode() * 31) + this.ipVersion.hashCode()) * 31) + this.interfaceState.hashCode();
    }

    @Override
    public final String toString() {
        return "Update(interfaceType=" + this.interfaceType +
                ", ipVersion=" + this.ipVersion +
                ", interfaceState=" + this.interfaceState + ")";
    }
}
