/*
 * Holds fifteen injected references: a LocalWeatherDao, a TemperatureStationDao and thirteen
 * others typed c, d, x or n. It gives the holder value semantics over them. The constructor only
 * stores each argument. equals, hashCode and toString then read all fifteen in
 * constructor-parameter order, which differs from the field declaration order.
 */
package hu.gallaren.idokep.data.local.database.cache.clearer;

import com.google.android.exoplayer2.extractor.n;
import com.google.android.gms.measurement.internal.x;
import com.google.android.material.bottomsheet.c;
import com.google.android.material.snackbar.d;
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDao;
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao;

public final class CacheClearerImpl {
    /**
     * Compared with equals() in equals, like localTemperatureStationDao, whereas every c, d, x and
     * n field must be the very same instance to match.
     */
    public final LocalWeatherDao localWeatherDao;
    public final c localCameraListLocalDataSource;
    public final d localCognitionLocalDataSource;
    public final x localInternationalDataSource;
    public final d localMapsDataSource;
    public final c galleryLocalDataSource;
    public final d weatherStationLocalDataSource;
    public final x advertLocalDataSource;
    public final n storyLocalDataSource;
    /**
     * Second field read by equals, hashCode and toString, right after localWeatherDao, even though
     * it is declared much lower.
     */
    public final TemperatureStationDao localTemperatureStationDao;
    public final x nowCastLocalDataSource;
    public final x weatherLocalDataSource;
    public final c newsLocalDataSource;
    public final d liveRadarLocalDataSource;
    public final d localCameraDetailLocalDataSource;

    /**
     * Argument order here sets the order used by equals, hashCode and toString. No argument is
     * null-checked: a null localWeatherDao or localTemperatureStationDao breaks equals, and any
     * null breaks hashCode, both with NullPointerException.
     */
    public CacheClearerImpl(LocalWeatherDao localWeatherDao, TemperatureStationDao localTemperatureStationDao,
            x nowCastLocalDataSource, x weatherLocalDataSource, c newsLocalDataSource, d liveRadarLocalDataSource,
            d localCameraDetailLocalDataSource, c localCameraListLocalDataSource, d localCognitionLocalDataSource,
            x localInternationalDataSource, d localMapsDataSource, c galleryLocalDataSource,
            d weatherStationLocalDataSource, x advertLocalDataSource, n storyLocalDataSource) {
        this.localWeatherDao = localWeatherDao;
        this.localTemperatureStationDao = localTemperatureStationDao;
        this.nowCastLocalDataSource = nowCastLocalDataSource;
        this.weatherLocalDataSource = weatherLocalDataSource;
        this.newsLocalDataSource = newsLocalDataSource;
        this.liveRadarLocalDataSource = liveRadarLocalDataSource;
        this.localCameraDetailLocalDataSource = localCameraDetailLocalDataSource;
        this.localCameraListLocalDataSource = localCameraListLocalDataSource;
        this.localCognitionLocalDataSource = localCognitionLocalDataSource;
        this.localInternationalDataSource = localInternationalDataSource;
        this.localMapsDataSource = localMapsDataSource;
        this.galleryLocalDataSource = galleryLocalDataSource;
        this.weatherStationLocalDataSource = weatherStationLocalDataSource;
        this.advertLocalDataSource = advertLocalDataSource;
        this.storyLocalDataSource = storyLocalDataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheClearerImpl)) {
            return false;
        }
        CacheClearerImpl cacheClearerImpl = (CacheClearerImpl) obj;
        // Stops at the first mismatch. The two DAOs use equals() while the remaining thirteen use
        // ==, so two holders built from equal but distinct c, d, x or n objects compare unequal.
        if (this.localWeatherDao.equals(cacheClearerImpl.localWeatherDao) && this.localTemperatureStationDao.equals(cacheClearerImpl.localTemperatureStationDao) && this.nowCastLocalDataSource == cacheClearerImpl.nowCastLocalDataSource && this.weatherLocalDataSource == cacheClearerImpl.weatherLocalDataSource && this.newsLocalDataSource == cacheClearerImpl.newsLocalDataSource && this.liveRadarLocalDataSource == cacheClearerImpl.liveRadarLocalDataSource && this.localCameraDetailLocalDataSource == cacheClearerImpl.localCameraDetailLocalDataSource && this.localCameraListLocalDataSource == cacheClearerImpl.localCameraListLocalDataSource && this.localCognitionLocalDataSource == cacheClearerImpl.localCognitionLocalDataSource && this.localInternationalDataSource == cacheClearerImpl.localInternationalDataSource && this.localMapsDataSource == cacheClearerImpl.localMapsDataSource && this.galleryLocalDataSource == cacheClearerImpl.galleryLocalDataSource && this.weatherStationLocalDataSource == cacheClearerImpl.weatherStationLocalDataSource && this.advertLocalDataSource == cacheClearerImpl.advertLocalDataSource && this.storyLocalDataSource == cacheClearerImpl.storyLocalDataSource) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fifteen hashes as h = h * 31 + next, from localWeatherDao to
        // storyLocalDataSource, with int overflow wrapping silently. With hashes 1 and 2 for the
        // first two fields, the partial result is 1 * 31 + 2 = 33, which is multiplied by 31
        // before the nowCast hash is added. Reference-compared fields still feed hashCode(), which
        // stays consistent with equals because one instance always yields one hash.
        return this.storyLocalDataSource.hashCode() + ((this.advertLocalDataSource.hashCode() + ((this.weatherStationLocalDataSource.hashCode() + ((this.galleryLocalDataSource.hashCode() + ((this.localMapsDataSource.hashCode() + ((this.localInternationalDataSource.hashCode() + ((this.localCognitionLocalDataSource.hashCode() + ((this.localCameraListLocalDataSource.hashCode() + ((this.localCameraDetailLocalDataSource.hashCode() + ((this.liveRadarLocalDataSource.hashCode() + ((this.newsLocalDataSource.hashCode() + ((this.weatherLocalDataSource.hashCode() + ((this.nowCastLocalDataSource.hashCode() + ((this.localTemperatureStationDao.hashCode() + (this.localWeatherDao.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value through string concatenation, so a null field prints as
        // null instead of throwing.
        return "CacheClearerImpl(localWeatherDao=" + this.localWeatherDao + ", localTemperatureStationDao=" + this.localTemperatureStationDao + ", nowCastLocalDataSource=" + this.nowCastLocalDataSource + ", weatherLocalDataSource=" + this.weatherLocalDataSource + ", newsLocalDataSource=" + this.newsLocalDataSource + ", liveRadarLocalDataSource=" + this.liveRadarLocalDataSource + ", localCameraDetailLocalDataSource=" + this.localCameraDetailLocalDataSource + ", localCameraListLocalDataSource=" + this.localCameraListLocalDataSource + ", localCognitionLocalDataSource=" + this.localCognitionLocalDataSource + ", localInternationalDataSource=" + this.localInternationalDataSource + ", localMapsDataSource=" + this.localMapsDataSource + ", galleryLocalDataSource=" + this.galleryLocalDataSource + ", weatherStationLocalDataSource=" + this.weatherStationLocalDataSource + ", advertLocalDataSource=" + this.advertLocalDataSource + ", storyLocalDataSource=" + this.storyLocalDataSource + ")";
    }
}
