package app.database.init

/**
 * Open and without members, so it only serves as a type to extend.
 */
open class DatabaseTag
