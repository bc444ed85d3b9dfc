package hu.gallaren.idokep.data.local.database.cognition.dao

import androidx.room.util.performSuspending
import androidx.work.impl.model.j
import androidx.work.impl.model.k

/**
 * Both replace steps cast the receiver to CognitionDaoImpl, so other implementations throw
 * ClassCastException.
 */
interface CognitionDao

// Runs both steps as writes inside a transaction; the second step's result is returned.
suspend fun CognitionDao.replaceCognitions(cities: List<*>, city: String): Any? {
    // This city step completes before the list step starts, and its result is dropped.
    performSuspending((this as CognitionDaoImpl).database, false, true, k(city, 7.toByte()))
    val dao = this as CognitionDaoImpl
    return performSuspending(dao.database, false, true, j(dao, cities, 10.toByte()))
}
