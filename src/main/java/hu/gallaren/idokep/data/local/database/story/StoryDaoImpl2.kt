/*
 * Writes StoryEntity rows into the story table to fulfil StoryDao2. An insert adapter turns each
 * entity into the 23 bound parameters of an INSERT OR REPLACE statement, and deleteCachedStories
 * removes rows that match a city and a userName. Both methods go through performSuspending on the
 * same RoomDatabase. The inherited replaceStories therefore deletes and then inserts through two
 * separate performSuspending calls. Companion functions map stored type text back to the
 * StoryContentType and StoryMediaType enums.
 */
package hu.gallaren.idokep.data.local.database.story

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl
import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "UNCHECKED_CAST")
internal class StoryDaoImpl2(
  __db: IdokepRoomDatabase_Impl,
) : StoryDao2 {
  /**
   * The constructor takes the concrete database implementation but keeps it typed as RoomDatabase,
   * exposed read-only through db.
   */
  private val __db: RoomDatabase = __db
  val db: RoomDatabase get() = __db

  /**
   * Used by insertCachedStories; its bind fills the query placeholders in column order, from 1 for
   * id through 23 for buttonBgColor.
   */
  @JvmField val __insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity> = object : EntityInsertAdapter<StoryEntity>() {
    // With OR REPLACE, a row whose key conflicts with an existing row overwrites that row instead
    // of failing the insert.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story` (`id`,`ordinal`,`city`,`userName`,`cacheId`,`storyType`,`mediaType`,`thumbnail`,`isLooped`,`mediaSrc`,`hasLink`,`outLink`,`author`,`authorLink`,`impressionUrl`,`buttonText`,`publishedDate`,`buttonCenterPosX`,`buttonCenterPosY`,`buttonSizeH`,`buttonSizeW`,`buttonFontColor`,`buttonBgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.ordinal.toLong())
      statement.bindText(3, entity.city)
      // Each nullable field is bound as SQL NULL when it is null, otherwise as text or a long; the
      // same pattern repeats for every optional column below.
      val _tmpuserName: String? = entity.userName
      if (_tmpuserName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpuserName)
      }
      statement.bindLong(5, entity.cacheId)
      // Enums are stored as their toString text; the companion converters read the listed names
      // back.
      val _tmp: String = entity.storyType.toString()!!
      statement.bindText(6, _tmp)
      val _tmp_1: String = entity.mediaType.toString()!!
      statement.bindText(7, _tmp_1)
      val _tmpthumbnail: String? = entity.thumbnail
      if (_tmpthumbnail == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpthumbnail)
      }
      // Booleans are stored as integers, so isLooped true binds 1 and false binds 0; hasLink
      // follows the same rule.
      val _tmp_2: Int = if (entity.isLooped) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      statement.bindText(10, entity.mediaSrc)
      val _tmp_3: Int = if (entity.hasLink) 1 else 0
      statement.bindLong(11, _tmp_3.toLong())
      val _tmpoutLink: String? = entity.outLink
      if (_tmpoutLink == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpoutLink)
      }
      val _tmpauthor: String? = entity.author
      if (_tmpauthor == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpauthor)
      }
      val _tmpauthorLink: String? = entity.authorLink
      if (_tmpauthorLink == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpauthorLink)
      }
      val _tmpimpressionUrl: String? = entity.impressionUrl
      if (_tmpimpressionUrl == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpimpressionUrl)
      }
      val _tmpbuttonText: String? = entity.buttonText
      if (_tmpbuttonText == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpbuttonText)
      }
      // publishedDate is stored as the ZonedDateTime's toString text rather than as a number.
      val _tmp_4: String = entity.publishedDate.toString()!!
      statement.bindText(17, _tmp_4)
      val _tmpbuttonCenterPosX: Int? = entity.buttonCenterPosX
      if (_tmpbuttonCenterPosX == null) {
        statement.bindNull(18)
      } else {
        // Int values are widened to Long for bindLong, since SQLite has a single integer storage
        // type.
        statement.bindLong(18, _tmpbuttonCenterPosX.toLong())
      }
      val _tmpbuttonCenterPosY: Int? = entity.buttonCenterPosY
      if (_tmpbuttonCenterPosY == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmpbuttonCenterPosY.toLong())
      }
      val _tmpbuttonSizeH: Int? = entity.buttonSizeH
      if (_tmpbuttonSizeH == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpbuttonSizeH.toLong())
      }
      val _tmpbuttonSizeW: Int? = entity.buttonSizeW
      if (_tmpbuttonSizeW == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpbuttonSizeW.toLong())
      }
      val _tmpbuttonFontColor: String? = entity.buttonFontColor
      if (_tmpbuttonFontColor == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpbuttonFontColor)
      }
      val _tmpbuttonBgColor: String? = entity.buttonBgColor
      if (_tmpbuttonBgColor == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpbuttonBgColor)
      }
    }
  }


  /**
   * Runs on a writable connection inside a transaction; the adapter binds and executes the
   * statement once per list entry, so an empty list writes nothing, and an exception on any row
   * aborts the whole batch.
   */
  public override suspend fun insertCachedStories(storyEntityList: List<StoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryEntity.insert(_connection, storyEntityList)
  }

  /**
   * Deletes rows whose city equals the first argument and whose userName equals the second. IS is
   * used, but a non-null text is always bound here, so it matches like = and rows with a NULL
   * userName are never deleted.
   */
  public override suspend fun deleteCachedStories(city: String, loadType: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story WHERE city = ? AND userName IS ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Arguments bind by position: index 1 is city, and index 2 is loadType, compared against
      // userName.
      _stmt.bindText(_argIndex, city)
      _argIndex = 2
      _stmt.bindText(_argIndex, loadType)
      // A single step executes the DELETE, and use closes the statement even if step throws.
      _stmt.step()
    }
  }

  /**
   * getRequiredConverters returns an empty list, because enum and date values are converted inline
   * rather than through converter classes.
   */
  companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Turns stored storyType text back into StoryContentType. The match is exact and
     * case-sensitive, so "ad" or any unlisted string throws IllegalArgumentException.
     */
    @JvmStatic
    fun toStoryType(_value: String): StoryContentType = when (_value) {
      "BREAKING" -> StoryContentType.BREAKING
      "ARTICLE_PROMO" -> StoryContentType.ARTICLE_PROMO
      "USER_CONTENT" -> StoryContentType.USER_CONTENT
      "AD" -> StoryContentType.AD
      "EDITORIAL" -> StoryContentType.EDITORIAL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Same mapping for mediaType: only "VIDEO" and "STILL" convert, and anything else throws.
     */
    @JvmStatic
    fun toStoryMediaType(_value: String): StoryMediaType = when (_value) {
      "VIDEO" -> StoryMediaType.VIDEO
      "STILL" -> StoryMediaType.STILL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }
}
