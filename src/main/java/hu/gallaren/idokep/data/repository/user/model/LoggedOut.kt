package hu.gallaren.idokep.data.repository.user.model

/** No user is logged in. */
object LoggedOut : UserModel()
