/*
 * Turns FTP copy-stream byte totals into percentages for the uploader's listener, at most once per
 * callback and stepping in twentieths of the file size.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import java.math.BigDecimal;

import org.apache.commons.net.io.CopyStreamAdapter;

public final class UploadProgressListener extends CopyStreamAdapter {

    public final UploadTask task;
    public int chunk = 1;

    public UploadProgressListener(UploadTask task) {
        this.task = task;
    }

    /**
     * chunk marks the next twentieth to reach. For a 1000-byte file, the first report comes once
     * 50 bytes are sent, and 130 bytes rounds half-up to 0.13 and reports 13.
     */
    @Override
    public final void bytesTransferred(long l, int i, long l1) {
        // Report the progress in steps of a twentieth of the file size
        if ((float)chunk * ((float)task.file.length() / 20F) <= (float)l) {
            chunk++;
            float f = BigDecimal.valueOf((float)l / (float)task.file.length()).setScale(2, 4).floatValue();
            if (task.uploader.listener != null) {
                task.uploader.listener.onProgress((int)(f * 100F));
            }
        }
    }
}
