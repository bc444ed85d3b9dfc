/*
 * Room DAO that stores one nowcast row and its probability rows, tying each probability to the
 * nowcast through the row id returned by the insert.
 */
package hu.gallaren.idokep.data.local.database.nowcast.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity

@Dao
interface NowcastDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNowcast(nowCast: NowCastEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProbabilities(probabilities: List<NowCastProbabilityEntity>)

    @Transaction
    suspend fun saveNowcast(nowCast: NowCastEntity, probabilities: List<NowCastProbabilityEntity>) {
        // The Long that Room returns from this insert is the new row's rowid.
        val nowCastId = saveNowcast(nowCast)
        // Each probability is rebuilt with that rowid in its second field, so whatever value the
        // incoming items held there is dropped; all these writes share one transaction.
        saveProbabilities(probabilities.map {
            NowCastProbabilityEntity(it.id, nowCastId, it.timestamp, it.probability)
        })
    }
}
