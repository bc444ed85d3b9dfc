/*
 * Holds a now-cast API client and defines equality, hashing and string form purely by that client,
 * so two instances over the same client compare equal.
 */
package hu.gallaren.idokep.data.remote.data.nowcast;

public final class NowCastRemoteDataSourceImpl {
    public final NowCastApi nowCastService;

    public NowCastRemoteDataSourceImpl(NowCastApi nowCastService) {
        this.nowCastService = nowCastService;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NowCastRemoteDataSourceImpl) {
                NowCastRemoteDataSourceImpl nowCastRemoteDataSourceImpl = (NowCastRemoteDataSourceImpl) obj;
                // The same-reference check above returns true first. A null service makes this
                // call, and hashCode, throw NullPointerException.
                if (this.nowCastService.equals(nowCastRemoteDataSourceImpl.nowCastService)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nowCastService.hashCode();
    }

    @Override
    public final String toString() {
        return "NowCastRemoteDataSourceImpl(nowCastService=" + this.nowCastService + ")";
    }
}
