/*
 * Casts target to bz1 and passes it with enabled to bz1.a.
 */
package hu.gallaren.idokepv3.fragment

import dramerex.bz1

        val migrationManager = target as bz1
        bz1.a(migrationManager, enabled)
