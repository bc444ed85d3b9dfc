/*
 * Applies one SQLite schema change while Room upgrades the database. Each instance carries the
 * start and end versions handed to Room's Migration plus a step byte. When Room calls migrate with
 * an open connection, the step chooses which batch of statements runs. Statements within a step
 * run in the listed order, so each table exists before an index is created on it.
 */
package hu.gallaren.idokep.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLite;

public final class StepMigration extends Migration {
    /**
     * Selects the SQL batch in migrate. Values 0 to 3 have their own case, and any other value
     * runs the thumbnail column addition.
     */
    public final byte step;

    /**
     * The two ints go to Migration as the start and end schema versions. The step is independent
     * of them, so callers must pair each step with the right version range.
     */
    public StepMigration(byte b, int i, int i2) {
        super(i, i2);
        this.step = b;
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SQLiteConnection aVar) {
        byte b = this.step;
        // Calling getClass on a null connection throws NullPointerException before any SQL runs.
        aVar.getClass();
        // The step selects which schema change this migration applies
        switch (b) {
            case 0:
                // SQLite needs a default when adding a NOT NULL column, so every existing weather
                // row gets 0 here.
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `storiesEnabled` INTEGER NOT NULL DEFAULT 0");
                // Because of the cascading foreign key, deleting or re-keying a cache row also
                // deletes or updates its stories.
                SQLite.execSQL(aVar, "CREATE TABLE IF NOT EXISTS `story` (`id` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `city` TEXT NOT NULL, `userName` TEXT, `cacheId` INTEGER NOT NULL, `storyType` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `isLooped` INTEGER NOT NULL, `mediaSrc` TEXT NOT NULL, `hasLink` INTEGER NOT NULL, `outLink` TEXT, `author` TEXT, `authorLink` TEXT, `impressionUrl` TEXT, `buttonText` TEXT, `publishedDate` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                SQLite.execSQL(aVar, "CREATE INDEX IF NOT EXISTS `index_story_cacheId` ON `story` (`cacheId`)");
                SQLite.execSQL(aVar, "CREATE TABLE IF NOT EXISTS `opened_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` TEXT NOT NULL)");
                SQLite.execSQL(aVar, "CREATE INDEX IF NOT EXISTS `index_opened_story_storyId` ON `opened_story` (`storyId`)");
                return;
            case 1:
                // These six columns are nullable and get no value, so existing story rows read
                // back null for all of them.
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonCenterPosX` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonCenterPosY` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonSizeH` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonSizeW` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonFontColor` TEXT DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `buttonBgColor` TEXT DEFAULT NULL");
                return;
            case 2:
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressVideoDarkMp4` TEXT DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressVideoLightMp4` TEXT DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressVideoAutoPlayInMs` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressVideoLoopNumber` INTEGER DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressAv` TEXT DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `weather` ADD COLUMN `todayDressCt` TEXT DEFAULT NULL");
                SQLite.execSQL(aVar, "ALTER TABLE `mapRegion` ADD COLUMN `transparentFramesUrl` TEXT DEFAULT NULL");
                return;
            case 3:
                // Every existing news row receives 0, so those rows tie on orderIndex until they
                // are rewritten.
                SQLite.execSQL(aVar, "ALTER TABLE `news` ADD COLUMN `orderIndex` INTEGER NOT NULL DEFAULT 0");
                return;
            // Reached for step 4 and for any other unmatched value. ALTER TABLE has no IF NOT
            // EXISTS guard, unlike the CREATE statements, so each step must run only once per
            // database or SQLite rejects the duplicate column.
            default:
                SQLite.execSQL(aVar, "ALTER TABLE `story` ADD COLUMN `thumbnail` TEXT DEFAULT NULL");
                return;
        }
    }
}
