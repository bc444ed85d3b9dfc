/*
 * Holds a ping reply's guid and status as public fields; toString prints both in single quotes,
 * with null shown as 'null'.
 */
package com.obrazo.sdk.networking.beans.response;

public class PingDetailsResult {
    public String guid;

    public String status;

    @Override
    public String toString() {
        return "PingDetailsResult{" +
                "guid='" + guid + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
