package hu.gallaren.idokep.data.repository

// loadCachedResponse, after database.save(cacheItemEntity): the cache store's e(int) has no body in any file
            database.e(50)
