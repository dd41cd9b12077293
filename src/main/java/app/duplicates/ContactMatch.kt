/*
 * Pairs a contact entity with its suggestions, which may be absent.
 */
package app.duplicates

import com.fenratix.cleanup.api.response.Suggestions
import com.fenratix.cleanup.database.entity.UContactDataEntity

class ContactMatch(val suggestions: Suggestions?, val uContact: UContactDataEntity)
