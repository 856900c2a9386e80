/*
 * Versioned states of a data flow. Empty and closed carry version -1, a failure keeps its
 * throwable, and a value keeps its payload.
 */
package datastore.flow

sealed class DataState(@JvmField val version: Int)

object EmptyResult : DataState(-1)

object ClosedResult : DataState(-1)

class Failure(val throwable: Throwable, version: Int) : DataState(version)

class ValueResult(val value: Any?, version: Int) : DataState(version)
