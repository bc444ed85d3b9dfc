/*
 * Immutable result of one throughput phase, holding the bps value, a series list, a TCP latency
 * list, diagnostics and a measurementStartIndex. Equality, hashing and the text form cover all
 * five fields, and toString lists them in declaration order.
 */
package sdk.network;

import dramerex.g8;
import dramerex.x7;

import java.util.List;

import sdk.data.model.test.ThroughputDiagnostics;

public final class ThroughputPhaseResult {
    public final long bps;
    public final List series;
    public final List tcpLatencies;
    public final ThroughputDiagnostics diagnostics;
    public final int measurementStartIndex;

    public ThroughputPhaseResult(long bps, List series, List tcpLatencies, ThroughputDiagnostics diagnostics, int measurementStartIndex) {
        this.bps = bps;
        this.series = series;
        this.tcpLatencies = tcpLatencies;
        this.diagnostics = diagnostics;
        this.measurementStartIndex = measurementStartIndex;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof ThroughputPhaseResult)) {
            return false;
        }
        ThroughputPhaseResult throughputPhaseResult = (ThroughputPhaseResult) arg;
        // All five fields must match; the two lists compare through List.equals, element by
        // element in order, so the same values in a different order are unequal.
        return this.bps == throughputPhaseResult.bps && this.series.equals(throughputPhaseResult.series) && this.tcpLatencies.equals(throughputPhaseResult.tcpLatencies) && this.diagnostics.equals(throughputPhaseResult.diagnostics) && this.measurementStartIndex == throughputPhaseResult.measurementStartIndex;
    }

    @Override
    public int hashCode() {
        // The hash starts from the bps hash times 31, passes series and then tcpLatencies through
        // x7.d with 31, adds the diagnostics hash, multiplies by 31 and adds the index hash. It
        // uses the same fields as equals, so equal results hash alike.
        return Integer.hashCode(this.measurementStartIndex) + ((this.diagnostics.hashCode() + x7.d(x7.d(Long.hashCode(this.bps) * 31, 31, this.series), 31, this.tcpLatencies)) * 31);
    }

    @Override
    public String toString() {
        long j = this.bps;
        List list = this.series;
        List list2 = this.tcpLatencies;
        ThroughputDiagnostics throughputDiagnostics = this.diagnostics;
        int i = this.measurementStartIndex;
        StringBuilder sb = new StringBuilder("ThroughputPhaseResult(bps=");
        sb.append(j);
        sb.append(", series=");
        sb.append(list);
        sb.append(", tcpLatencies=");
        sb.append(list2);
        sb.append(", diagnostics=");
        sb.append(throughputDiagnostics);
        return g8.p(sb, ", measurementStartIndex=", i, ")");
    }
}
