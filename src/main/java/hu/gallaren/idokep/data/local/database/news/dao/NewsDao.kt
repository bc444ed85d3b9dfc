/*
 * Room DAO for the news table, whose deleteAndInsert swaps the table's whole contents for a new
 * list.
 */
package hu.gallaren.idokep.data.local.database.news.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity

@Dao
interface NewsDao {

    @Query("DELETE FROM news")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(news: List<NewsEntity>)

    /**
     * Both steps share one transaction, so if the insert fails the delete is rolled back too; an
     * empty list leaves the table empty.
     */
    @Transaction
    suspend fun deleteAndInsert(news: List<NewsEntity>) {
        deleteAll()
        saveAll(news)
    }
}
