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
