/*
 * Holds a contact source's name, type and public name as a plain value class without Parcel
 * support. equals and hashCode use all three fields, so instances with matching strings act as one
 * key in hash-based collections.
 */
package app.contact.model

class ContactSource(var name: String, var type: String, var publicName: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ContactSource) return false

		if (name != other.name) return false
		if (type != other.type) return false
		if (publicName != other.publicName) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + publicName.hashCode()
		return result
	}

	override fun toString(): String {
		return "ContactSource(name=$name, type=$type, publicName=$publicName)"
	}
}
