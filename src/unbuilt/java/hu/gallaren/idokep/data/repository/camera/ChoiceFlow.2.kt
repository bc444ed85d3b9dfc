/*
 * For case 1, collects mFlow into a zw2 built from collector and mLambda.
 */
package hu.gallaren.idokep.data.repository.camera

import dramerex.zw2
            1 -> (mFlow as Flow<Any>).collect(zw2(collector, mLambda))
