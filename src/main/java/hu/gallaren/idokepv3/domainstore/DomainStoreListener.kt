package hu.gallaren.idokepv3.domainstore

/** DomainItem under the name CognitionFragment implements. */
interface DomainStoreListener : DomainItem
