/*
 * Process-wide mutable state: two counters and a contact map keyed by string.
 */
package app.util

import androidx.collection.ArrayMap
import com.fenratix.cleanup.database.entity.ContactDataEntity

object ContactCache {
  var pendingCount = 0
  var processedCount = 0
  var contactCache: ArrayMap<String, ContactDataEntity> = ArrayMap()
}
