/*
 * Runs one of several single-parameter SQLite operations on a database connection and returns the
 * mapped result. An instance holds an opcode byte and one string key. invoke receives the
 * connection, switches on the opcode, prepares the matching SELECT or DELETE, binds the key as
 * parameter 1 and maps any result rows into entity objects. Single-row lookups return the first
 * matching row's entity or null, the cognition queries return a list of every matching row, and
 * the deletes return Unit. Every statement is closed in a finally block, and any thrown exception
 * leaves invoke unwrapped through rethrowUnchecked.
 */
package androidx.work.impl.model;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;

import sdk.data.utils.MobileModelFormatter;

/**
 * Implements Function1 so the instance can be passed wherever a one-argument function of the
 * connection is expected. The result type is Object because different opcodes return an entity, a
 * list, null or Unit.
 */
public final class k implements kotlin.jvm.functions.Function1 {

	// Selects which operation invoke performs.
	public final byte a;
	// Query argument shared by all operations.
	public final String b;

	/**
	 * The key comes first but is stored in field b, and the opcode is stored in field a. An opcode
	 * with no case of its own, for example 0, still builds an instance; invoke then runs b and
	 * looks up weather_station.
	 */
	public k(String key, byte opcode) {
		this.a = opcode;
		this.b = key;
	}

	public k(String key, hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl dao, byte opcode) {
		this.a = opcode;
		this.b = key;
	}

	/**
	 * Looks up the temperature_station row whose userName equals field b and maps it to a
	 * TemperatureStationEntity, returning null when nothing matches. invoke reaches it for opcode
	 * 13.
	 */
	private final Object a(Object connectionObj) {
		String tag = this.b;

		SQLiteConnection connection = (SQLiteConnection) connectionObj;
		// SELECT * returns every column and each one is then located by name, so the mapping does
		// not depend on the column order in the table.
		SQLiteStatement statement = connection.prepare("SELECT * FROM temperature_station WHERE userName = ?");
		try {
			statement.bindText(1, tag);
			// Indexes are resolved once from the prepared statement before any row is read. If the
			// table lacks one of these names, getColumnIndexOrThrow throws and the method ends
			// without stepping.
			int userNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
			int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
			int placeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "place");
			int fullNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fullName");
			int webpageIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webpage");
			int cameraRightIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cameraRight");
			hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity _result;
			// Only one step is taken, so if several rows share the same userName the first row
			// SQLite yields is returned and the rest are ignored.
			if (statement.step()) {
				String _tmpUserName = statement.getText(userNameIdx);
				long _tmpCacheId = statement.getLong(cacheIdIdx);
				String _tmpPlace = statement.getText(placeIdx);
				String _tmpFullName = statement.getText(fullNameIdx);
				String _tmpWebpage = statement.getText(webpageIdx);
				// The stored 64-bit integer is narrowed to int by dropping its high 32 bits, so 1
				// stays 1, and 4294967297 (2^32 + 1) would also come back as 1.
				int _tmpCameraRight = (int) statement.getLong(cameraRightIdx);
				_result = new hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity(_tmpUserName, _tmpCacheId, _tmpPlace, _tmpFullName, _tmpWebpage, _tmpCameraRight);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Runs on every exit, including a throw from a getter or the entity constructor, so
			// the prepared statement is released before the result or the exception leaves the
			// method.
			statement.close();
		}
	}

	/**
	 * Looks up the weather_station row with userName equal to field b and maps it to a
	 * WeatherStationEntity, or returns null if none matches. invoke's default branch calls it, so
	 * every opcode without its own case ends up here.
	 */
	private final Object b(Object connectionObj) {
		String tag = this.b;

		SQLiteConnection connection = (SQLiteConnection) connectionObj;
		SQLiteStatement statement = connection.prepare("SELECT * FROM weather_station WHERE userName = ?");
		try {
			statement.bindText(1, tag);
			int userNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
			int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
			int locationIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location");
			int webPageIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webPage");
			int cameraPermissionIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cameraPermission");
			int camIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "camId");
			hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity _result;
			if (statement.step()) {
				String _tmpUserName = statement.getText(userNameIdx);
				long _tmpCacheId = statement.getLong(cacheIdIdx);
				String _tmpLocation = statement.getText(locationIdx);
				// webPage, cameraPermission and camId may be NULL in the table. Each is checked
				// with isNull first, so the entity gets a Java null instead of a value read from
				// an empty column.
				String _tmpWebPage = statement.isNull(webPageIdx) ? null : statement.getText(webPageIdx);
				// Boxing into Integer keeps a NULL column distinct from a stored 0: NULL gives
				// null, and 0 gives Integer 0.
				Integer _tmpCameraPermission = statement.isNull(cameraPermissionIdx) ? null : (int) statement.getLong(cameraPermissionIdx);
				String _tmpCamId = statement.isNull(camIdIdx) ? null : statement.getText(camIdIdx);
				_result = new hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity(_tmpUserName, _tmpCacheId, _tmpLocation, _tmpWebPage, _tmpCameraPermission, _tmpCamId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			statement.close();
		}
	}

	@Override
	public final Object invoke(Object connectionObj) {
		try {
			// The same Unit value is returned by every DELETE branch, since those statements
			// produce no rows to map.
			Unit unit = Unit.INSTANCE;

			// tag is read once here and bound in every inline branch; the helpers a and b read
			// field b on their own.
			String tag = this.b;
			// The opcode picks the branch and also fixes what connectionObj must be. It is a
			// SQLiteConnection for 4 to 14 (0-3, 15 and the default are in k.2.java). A wrong pairing fails with
			// ClassCastException. Any byte not listed here, 16 to 127 or negative, reaches
			// default.
			switch (a) {
				case 4:
					SQLiteConnection connection = (SQLiteConnection) connectionObj;
					SQLiteStatement statement = connection.prepare("SELECT * FROM camera_detail WHERE id = ?");
					try {
						// Here field b is matched against camera_detail.id rather than a user
						// name, so the one key field serves as whatever key the chosen query
						// needs.
						statement.bindText(1, tag);
						int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
						int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
						int hiResUrlIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hiResUrl");
						int baseUrlIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "baseUrl");
						int shotsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shots");
						hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity _result;
						// Only the first matching camera_detail row is mapped; no match gives
						// null.
						if (statement.step()) {
							String _tmpId = statement.getText(idIdx);
							long _tmpCacheId = statement.getLong(cacheIdIdx);
							// hiResUrl is the only column in this branch checked for NULL. id,
							// baseUrl and shots are read directly as text, and cacheId as a long.
							String _tmpHiResUrl = statement.isNull(hiResUrlIdx) ? null : statement.getText(hiResUrlIdx);
							String _tmpBaseUrl = statement.getText(baseUrlIdx);
							String _tmpShots = statement.getText(shotsIdx);
							_result = new hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity(_tmpId, _tmpCacheId, _tmpHiResUrl, _tmpBaseUrl, _tmpShots);
						} else {
							_result = null;
						}
						return _result;
					} finally {
						statement.close();
					}
				case 5:
					SQLiteConnection connection2 = (SQLiteConnection) connectionObj;

					// The city text in field b is bound as given, with no trimming or other
					// change, before it is matched.
					SQLiteStatement statement2 = connection2.prepare("SELECT * FROM resolved_city_coordinate WHERE city = ?");
					try {
						statement2.bindText(1, tag);
						int cityIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "city");
						int latitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "latitude");
						int longitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "longitude");
						hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity _result;
						if (statement2.step()) {
							String _tmpCity = statement2.getText(cityIdx);
							// Latitude and longitude are read as doubles and narrowed to float,
							// which keeps about seven significant digits. A stored 47.4979123
							// comes back within roughly 0.000002 of that value.
							float _tmpLatitude = (float) statement2.getDouble(latitudeIdx);
							float _tmpLongitude = (float) statement2.getDouble(longitudeIdx);
							_result = new hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity(_tmpCity, _tmpLatitude, _tmpLongitude);
						} else {
							_result = null;
						}
						return _result;
					} finally {
						statement2.close();
					}
				case 6:
					SQLiteConnection connection6 = (SQLiteConnection) connectionObj;
					// Unlike the single-row branches, this one collects every cognition row for
					// the user name in field b.
					SQLiteStatement statement6 = connection6.prepare("SELECT * FROM cognition WHERE userName = ?");
					try {
						statement6.bindText(1, tag);
						int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "id");
						int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "cacheId");
						int userNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "userName");
						int cityIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "city");
						int skyCodeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "skyCode");
						int timeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "time");
						int imageIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "image");
						int commentIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "comment");
						int sourceDeviceIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "sourceDevice");
						int temperatureIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "temperature");
						int latitudeIdx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "latitude");
						int longitudeIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "longitude");
						// The list starts empty and is returned even if no row matches, so the
						// caller gets an empty list, never null, when the user has no rows.
						ArrayList entities = new ArrayList<>();
						// step returns false after the last row, which ends the loop; each pass
						// builds one CognitionEntity from the current row.
						while (statement6.step()) {
							String _tmpId = statement6.getText(idIdx);
							long _tmpCacheId = statement6.getLong(cacheIdIdx);
							String _tmpUserName = statement6.getText(userNameIdx);
							String _tmpCity = statement6.isNull(cityIdx2) ? null : statement6.getText(cityIdx2);
							String _tmpSkyCode = statement6.isNull(skyCodeIdx) ? null : statement6.getText(skyCodeIdx);
							// The time column is text parsed by ZonedDateTime.parse, which expects
							// the ISO form with an offset such as +01:00 and an optional zone id.
							// A single unparsable row throws DateTimeParseException, which drops
							// the rows already collected, closes the statement and leaves invoke
							// unwrapped.
							ZonedDateTime _tmpTime = java.time.ZonedDateTime.parse(statement6.getText(timeIdx));
							String _tmpImage = statement6.isNull(imageIdx) ? null : statement6.getText(imageIdx);
							String _tmpComment = statement6.isNull(commentIdx) ? null : statement6.getText(commentIdx);
							String _tmpSourceDevice = statement6.isNull(sourceDeviceIdx) ? null : statement6.getText(sourceDeviceIdx);
							// Nullable numeric columns are boxed so that NULL stays null.
							// temperature is narrowed from long to int, and latitude and longitude
							// from double to float, as in the other branches.
							Integer _tmpTemperature = statement6.isNull(temperatureIdx) ? null : (int) statement6.getLong(temperatureIdx);
							Float _tmpLatitude = statement6.isNull(latitudeIdx4) ? null : (float) statement6.getDouble(latitudeIdx4);
							Float _tmpLongitude = statement6.isNull(longitudeIdx2) ? null : (float) statement6.getDouble(longitudeIdx2);
							entities.add(new hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity(_tmpId, _tmpCacheId, _tmpUserName, _tmpCity, _tmpSkyCode, _tmpTime, _tmpImage, _tmpComment, _tmpSourceDevice, _tmpTemperature, _tmpLatitude, _tmpLongitude));
						}
						return entities;
					} finally {
						statement6.close();
					}
				case 7:
					SQLiteConnection connection7 = (SQLiteConnection) connectionObj;
					// Removes every cognition row whose userName equals field b; these are the
					// same rows that opcodes 6 and 8 read.
					SQLiteStatement statement7 = connection7.prepare("DELETE FROM cognition WHERE userName = ?");
					try {
						statement7.bindText(1, tag);
						// A single step executes the DELETE. Its row count is not read, so the
						// branch returns Unit whether it removed zero rows or many.
						statement7.step();
						return unit;
					} finally {
						statement7.close();
					}
				// Runs the same query and mapping as opcode 6, so either opcode returns the same
				// list for the same key and database contents.
				case 8:
					SQLiteConnection connection8 = (SQLiteConnection) connectionObj;
					SQLiteStatement statement8 = connection8.prepare("SELECT * FROM cognition WHERE userName = ?");
					try {
						statement8.bindText(1, tag);
						int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "id");
						int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "cacheId");
						int userNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "userName");
						int cityIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "city");
						int skyCodeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "skyCode");
						int timeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "time");
						int imageIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "image");
						int commentIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "comment");
						int sourceDeviceIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "sourceDevice");
						int temperatureIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "temperature");
						int latitudeIdx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "latitude");
						int longitudeIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "longitude");
						ArrayList entities = new ArrayList<>();
						while (statement8.step()) {
							String _tmpId = statement8.getText(idIdx);
							long _tmpCacheId = statement8.getLong(cacheIdIdx);
							String _tmpUserName = statement8.getText(userNameIdx);
							String _tmpCity = statement8.isNull(cityIdx2) ? null : statement8.getText(cityIdx2);
							String _tmpSkyCode = statement8.isNull(skyCodeIdx) ? null : statement8.getText(skyCodeIdx);
							ZonedDateTime _tmpTime = java.time.ZonedDateTime.parse(statement8.getText(timeIdx));
							String _tmpImage = statement8.isNull(imageIdx) ? null : statement8.getText(imageIdx);
							String _tmpComment = statement8.isNull(commentIdx) ? null : statement8.getText(commentIdx);
							String _tmpSourceDevice = statement8.isNull(sourceDeviceIdx) ? null : statement8.getText(sourceDeviceIdx);
							Integer _tmpTemperature = statement8.isNull(temperatureIdx) ? null : (int) statement8.getLong(temperatureIdx);
							Float _tmpLatitude = statement8.isNull(latitudeIdx4) ? null : (float) statement8.getDouble(latitudeIdx4);
							Float _tmpLongitude = statement8.isNull(longitudeIdx2) ? null : (float) statement8.getDouble(longitudeIdx2);
							entities.add(new hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity(_tmpId, _tmpCacheId, _tmpUserName, _tmpCity, _tmpSkyCode, _tmpTime, _tmpImage, _tmpComment, _tmpSourceDevice, _tmpTemperature, _tmpLatitude, _tmpLongitude));
						}
						return entities;
					} finally {
						statement8.close();
					}
				case 9:
					SQLiteConnection connection9 = (SQLiteConnection) connectionObj;

					// Deletes galleryItem rows using field b as the id text. Like the other
					// deletes, it reports nothing about how many rows matched.
					SQLiteStatement statement9 = connection9.prepare("DELETE FROM galleryItem WHERE id = ?");
					try {
						statement9.bindText(1, tag);
						statement9.step();
						return unit;
					} finally {
						statement9.close();
					}
				case 10:
					SQLiteConnection connection10 = (SQLiteConnection) connectionObj;

					// Reads the live_radar row for the city in field b. The 24 columns below are
					// located by name and then passed to LiveRadarEntity positionally.
					SQLiteStatement statement10 = connection10.prepare("SELECT * FROM live_radar WHERE city = ?");
					try {
						statement10.bindText(1, tag);
						int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "id");
						int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "cacheId");
						int cityIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "city");
						int enabledIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "enabled");
						int textIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "text");
						int urlIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "url");
						int urlsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "urls");
						int isRadarIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "isRadar");
						int imageXIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "imageX");
						int imageYIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "imageY");
						int topLeftLatitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "topLeftLatitude");
						int topLeftLongitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "topLeftLongitude");
						int bottomRightLatitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "bottomRightLatitude");
						int bottomRightLongitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "bottomRightLongitude");
						int projectionIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "projection");
						int videoWebmIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "videoWebm");
						int videoMp4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "videoMp4");
						int hdVideoWebmIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "hdVideoWebm");
						int hdVideoMp4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "hdVideoMp4");
						int mercatorLeftIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "mercatorLeft");
						int mercatorRightIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "mercatorRight");
						int mercatorTopIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "mercatorTop");
						int mercatorBottomIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "mercatorBottom");
						int mercatorZoomIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "mercatorZoom");
						hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity _result;
						if (statement10.step()) {
							// id is read as a long here, whereas camera_detail's id is text bound
							// from field b.
							long _tmpId = statement10.getLong(idIdx);
							long _tmpCacheId = statement10.getLong(cacheIdIdx);
							String _tmpCity = statement10.getText(cityIdx2);
							// SQLite has no boolean type, so enabled is stored as an integer.
							// After narrowing to int, 0 maps to false and any other value, such as
							// 1, maps to true.
							boolean _tmpEnabled = (int) statement10.getLong(enabledIdx) != 0;
							String _tmpText = statement10.isNull(textIdx) ? null : statement10.getText(textIdx);
							String _tmpUrl = statement10.isNull(urlIdx) ? null : statement10.getText(urlIdx);
							String _tmpUrls = statement10.isNull(urlsIdx) ? null : statement10.getText(urlsIdx);
							boolean _tmpIsRadar = (int) statement10.getLong(isRadarIdx) != 0;
							// imageX and imageY are optional, so NULL becomes null instead of 0.
							Integer _tmpImageX = statement10.isNull(imageXIdx) ? null : (int) statement10.getLong(imageXIdx);
							Integer _tmpImageY = statement10.isNull(imageYIdx) ? null : (int) statement10.getLong(imageYIdx);
							Float _tmpTopLeftLatitude = statement10.isNull(topLeftLatitudeIdx) ? null : (float) statement10.getDouble(topLeftLatitudeIdx);
							Float _tmpTopLeftLongitude = statement10.isNull(topLeftLongitudeIdx) ? null : (float) statement10.getDouble(topLeftLongitudeIdx);
							Float _tmpBottomRightLatitude = statement10.isNull(bottomRightLatitudeIdx) ? null : (float) statement10.getDouble(bottomRightLatitudeIdx);
							Float _tmpBottomRightLongitude = statement10.isNull(bottomRightLongitudeIdx) ? null : (float) statement10.getDouble(bottomRightLongitudeIdx);
							String _tmpProjection = statement10.isNull(projectionIdx) ? null : statement10.getText(projectionIdx);
							String _tmpVideoWebm = statement10.isNull(videoWebmIdx) ? null : statement10.getText(videoWebmIdx);
							String _tmpVideoMp4 = statement10.isNull(videoMp4Idx) ? null : statement10.getText(videoMp4Idx);
							String _tmpHdVideoWebm = statement10.isNull(hdVideoWebmIdx) ? null : statement10.getText(hdVideoWebmIdx);
							String _tmpHdVideoMp4 = statement10.isNull(hdVideoMp4Idx) ? null : statement10.getText(hdVideoMp4Idx);
							// The five mercator columns are optional integers, and each is
							// narrowed from long to int when present.
							Integer _tmpMercatorLeft = statement10.isNull(mercatorLeftIdx) ? null : (int) statement10.getLong(mercatorLeftIdx);
							Integer _tmpMercatorRight = statement10.isNull(mercatorRightIdx) ? null : (int) statement10.getLong(mercatorRightIdx);
							Integer _tmpMercatorTop = statement10.isNull(mercatorTopIdx) ? null : (int) statement10.getLong(mercatorTopIdx);
							Integer _tmpMercatorBottom = statement10.isNull(mercatorBottomIdx) ? null : (int) statement10.getLong(mercatorBottomIdx);
							Integer _tmpMercatorZoom = statement10.isNull(mercatorZoomIdx) ? null : (int) statement10.getLong(mercatorZoomIdx);
							// Every value read above is passed by position. Swapping two Float or
							// two String arguments would still compile, so only matching this list
							// against the constructor keeps the fields in their right places.
							_result = new hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity(_tmpId, _tmpCacheId, _tmpCity, _tmpEnabled, _tmpText, _tmpUrl, _tmpUrls, _tmpIsRadar, _tmpImageX, _tmpImageY, _tmpTopLeftLatitude, _tmpTopLeftLongitude, _tmpBottomRightLatitude, _tmpBottomRightLongitude, _tmpProjection, _tmpVideoWebm, _tmpVideoMp4, _tmpHdVideoWebm, _tmpHdVideoMp4, _tmpMercatorLeft, _tmpMercatorRight, _tmpMercatorTop, _tmpMercatorBottom, _tmpMercatorZoom);
						} else {
							_result = null;
						}
						return _result;
					} finally {
						statement10.close();
					}
				case 11:
					SQLiteConnection connection11 = (SQLiteConnection) connectionObj;

					// Clears every live_radar row for the city in field b, which are the same rows
					// that opcodes 10 and 12 read.
					SQLiteStatement statement11 = connection11.prepare("DELETE FROM live_radar WHERE city = ?");
					try {
						statement11.bindText(1, tag);
						statement11.step();
						return unit;
					} finally {
						statement11.close();
					}
				case 12:
					SQLiteConnection connection12 = (SQLiteConnection) connectionObj;

					// Runs the same query and mapping as opcode 10, so both opcodes yield one
					// LiveRadarEntity, or null, for a given city.
					SQLiteStatement statement12 = connection12.prepare("SELECT * FROM live_radar WHERE city = ?");
					try {
						statement12.bindText(1, tag);
						int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "id");
						int cacheIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "cacheId");
						int cityIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "city");
						int enabledIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "enabled");
						int textIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "text");
						int urlIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "url");
						int urlsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "urls");
						int isRadarIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "isRadar");
						int imageXIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "imageX");
						int imageYIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "imageY");
						int topLeftLatitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "topLeftLatitude");
						int topLeftLongitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "topLeftLongitude");
						int bottomRightLatitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "bottomRightLatitude");
						int bottomRightLongitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "bottomRightLongitude");
						int projectionIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "projection");
						int videoWebmIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "videoWebm");
						int videoMp4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "videoMp4");
						int hdVideoWebmIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "hdVideoWebm");
						int hdVideoMp4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "hdVideoMp4");
						int mercatorLeftIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "mercatorLeft");
						int mercatorRightIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "mercatorRight");
						int mercatorTopIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "mercatorTop");
						int mercatorBottomIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "mercatorBottom");
						int mercatorZoomIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement12, "mercatorZoom");
						hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity _result;
						if (statement12.step()) {
							long _tmpId = statement12.getLong(idIdx);
							long _tmpCacheId = statement12.getLong(cacheIdIdx);
							String _tmpCity = statement12.getText(cityIdx2);
							boolean _tmpEnabled = (int) statement12.getLong(enabledIdx) != 0;
							String _tmpText = statement12.isNull(textIdx) ? null : statement12.getText(textIdx);
							String _tmpUrl = statement12.isNull(urlIdx) ? null : statement12.getText(urlIdx);
							String _tmpUrls = statement12.isNull(urlsIdx) ? null : statement12.getText(urlsIdx);
							boolean _tmpIsRadar = (int) statement12.getLong(isRadarIdx) != 0;
							Integer _tmpImageX = statement12.isNull(imageXIdx) ? null : (int) statement12.getLong(imageXIdx);
							Integer _tmpImageY = statement12.isNull(imageYIdx) ? null : (int) statement12.getLong(imageYIdx);
							Float _tmpTopLeftLatitude = statement12.isNull(topLeftLatitudeIdx) ? null : (float) statement12.getDouble(topLeftLatitudeIdx);
							Float _tmpTopLeftLongitude = statement12.isNull(topLeftLongitudeIdx) ? null : (float) statement12.getDouble(topLeftLongitudeIdx);
							Float _tmpBottomRightLatitude = statement12.isNull(bottomRightLatitudeIdx) ? null : (float) statement12.getDouble(bottomRightLatitudeIdx);
							Float _tmpBottomRightLongitude = statement12.isNull(bottomRightLongitudeIdx) ? null : (float) statement12.getDouble(bottomRightLongitudeIdx);
							String _tmpProjection = statement12.isNull(projectionIdx) ? null : statement12.getText(projectionIdx);
							String _tmpVideoWebm = statement12.isNull(videoWebmIdx) ? null : statement12.getText(videoWebmIdx);
							String _tmpVideoMp4 = statement12.isNull(videoMp4Idx) ? null : statement12.getText(videoMp4Idx);
							String _tmpHdVideoWebm = statement12.isNull(hdVideoWebmIdx) ? null : statement12.getText(hdVideoWebmIdx);
							String _tmpHdVideoMp4 = statement12.isNull(hdVideoMp4Idx) ? null : statement12.getText(hdVideoMp4Idx);
							Integer _tmpMercatorLeft = statement12.isNull(mercatorLeftIdx) ? null : (int) statement12.getLong(mercatorLeftIdx);
							Integer _tmpMercatorRight = statement12.isNull(mercatorRightIdx) ? null : (int) statement12.getLong(mercatorRightIdx);
							Integer _tmpMercatorTop = statement12.isNull(mercatorTopIdx) ? null : (int) statement12.getLong(mercatorTopIdx);
							Integer _tmpMercatorBottom = statement12.isNull(mercatorBottomIdx) ? null : (int) statement12.getLong(mercatorBottomIdx);
							Integer _tmpMercatorZoom = statement12.isNull(mercatorZoomIdx) ? null : (int) statement12.getLong(mercatorZoomIdx);
							_result = new hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity(_tmpId, _tmpCacheId, _tmpCity, _tmpEnabled, _tmpText, _tmpUrl, _tmpUrls, _tmpIsRadar, _tmpImageX, _tmpImageY, _tmpTopLeftLatitude, _tmpTopLeftLongitude, _tmpBottomRightLatitude, _tmpBottomRightLongitude, _tmpProjection, _tmpVideoWebm, _tmpVideoMp4, _tmpHdVideoWebm, _tmpHdVideoMp4, _tmpMercatorLeft, _tmpMercatorRight, _tmpMercatorTop, _tmpMercatorBottom, _tmpMercatorZoom);
						} else {
							_result = null;
						}
						return _result;
					} finally {
						statement12.close();
					}
				case 13:
					// Opcode 13 delegates to the temperature_station lookup in a, which reads
					// field b itself and closes its own statement.
					return a(connectionObj);
				default:
					// Any opcode without its own case, such as 14 or 0, runs the weather_station
					// lookup in b, so an unexpected opcode still runs a query instead of failing.
					return b(connectionObj);
			}
		} catch (Throwable t) {
			// Every failure, including a ClassCastException from a wrong connection type, SQLite
			// errors and parse errors, is rethrown as the same object. The branch's finally has
			// already closed the statement before control reaches this catch.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Lets a checked Throwable leave invoke, which declares no checked exceptions, without
	 * wrapping it. Callers write throw rethrowUnchecked(t) only to satisfy the compiler; the
	 * method never returns normally, so its RuntimeException result is never produced.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		// Because T is erased, the cast performs no runtime check, and the original throwable is
		// thrown with its type and stack trace unchanged.
		throw (T) e;
	}
}
