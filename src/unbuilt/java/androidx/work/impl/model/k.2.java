// Piece of androidx.work.impl.model.k (k.java): opcodes 0-3 (WorkManager's tag / status queries and the firebase heartbeat
// store) with the constructor only they use; nothing in this program builds them. Moved here unchanged.
package androidx.work.impl.model;

	/**
	 * This form always selects opcode 3.
	 */
	public k(com.google.firebase.heartbeatinfo.i source, String key) {
		this.a = 3;
		this.b = key;
	}

			// from invoke():
				case 0:
					return WorkTagDao_Impl.b((SQLiteConnection) connectionObj, tag);
				case 1:
					return StatusRunnable.d(tag, (WorkDatabase) connectionObj);
				case 2:
					return StatusRunnable.a(tag, (WorkDatabase) connectionObj);
				case 3:
					androidx.datastore.preferences.core.b prefs = (androidx.datastore.preferences.core.b) connectionObj;
					// The key is written into the preferences before the helper is called with the
					// same preferences and key. This branch returns null rather than Unit.
					prefs.c(com.google.firebase.heartbeatinfo.i.d, tag);

					com.google.firebase.heartbeatinfo.i.d(prefs, tag);
					return null;
			// from invoke() (string helpers of the SDKs, built by nothing here):
				case 15:
					String part = (String) connectionObj;

					// Keep the longer value when the check holds, otherwise append.
					if (kotlin.text.j.Y(part)) {
						// Equal length also keeps part. With tag "ab" and the check holding, part
						// "xyz" gives "xyz" and part "a" leaves "ab". With the check failing, "ab"
						// and "xyz" give "abxyz". Only the local copy changes, so field b stays as
						// constructed and every call starts from it again.
						if (part.length() >= tag.length()) {
							tag = part;
						}
					} else {
						tag = tag.concat(part);
					}
					return tag;
				default:
					return MobileModelFormatter.a(tag, (String) connectionObj);
