package unnamed

/** Base of the repositories that ask the server through the network client. */
open class BaseRepository
