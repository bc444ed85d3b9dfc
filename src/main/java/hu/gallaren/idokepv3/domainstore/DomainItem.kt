package hu.gallaren.idokepv3.domainstore

/** A screen subscribed to DomainStore: told when its cache is checked and when a refresh is done. */
interface DomainItem {
    fun onCacheChecked()
    fun validateData()
}
