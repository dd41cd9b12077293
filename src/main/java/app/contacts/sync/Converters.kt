/*
 * Converts model objects and lists to and from JSON strings for Room, all through one shared Gson
 * instance. Two methods write JSON and the parse methods read it back, each handing Gson a
 * TypeToken-derived type so generic element types survive erasure. Every type field is built in
 * the constructor, so all are ready before Room calls a converter.
 */
package app.contacts.sync

import androidx.room.TypeConverter
import app.contact.model.Address2
import app.contact.model.AddressSig
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import com.google.gson.reflect.TypeToken as a
import com.google.gson.Gson as k
import com.fenratix.cleanup.api.request.Job
import com.fenratix.cleanup.api.response.Phones

class Converters {

    /**
     * Gson with default settings, shared by every converter here.
     */
    @JvmField
    val gson = k()

    @TypeConverter
    fun toJson(list: Organization2?) = gson.toJson(list)

    @TypeConverter
    fun parseEntries(value: String): ArrayList<Address2> {
        // For a List target Gson builds an ArrayList, which matches the declared return type.
        return gson.fromJson(value, answerListType)
    }

    @TypeConverter
    fun parseDetails(value: String): ArrayList<Event> {
        return gson.fromJson(value, entryListType)
    }

    @TypeConverter
    fun parseFolders(value: String): ArrayList<IM> {
        return gson.fromJson(value, folderListType)
    }

    @TypeConverter
    fun parseJob(value: String?): Job? {
        // A null column gives a null Job, since Gson returns null for null input.
        return gson.fromJson(value, jobType)
    }

    @TypeConverter
    fun parseSummaries(value: String): ArrayList<Email2> {
        return gson.fromJson(value, summaryListType)
    }

    @TypeConverter
    fun phonesToJson(list: ArrayList<Phones>) = gson.toJson(list)

    @TypeConverter
    fun parseGroup(value: String?): Organization2? {
        return gson.fromJson(value, groupType)
    }

    @TypeConverter
    fun parsePhones(value: String): ArrayList<Phones> {
        return gson.fromJson(value, phoneListType)
    }

    @TypeConverter
    fun parseHints(value: String): ArrayList<PhoneNumber> {
        return gson.fromJson(value, hintListType)
    }

    @TypeConverter
    fun parseStrings(value: String): ArrayList<String> {
        return gson.fromJson(value, stringListType)
    }

    /**
     * An anonymous TypeToken subclass keeps its generic argument, so .type carries element types
     * that a plain class literal would lose.
     */
    private val longListType = object : a<List<Long>>() {

    }.type
    private val stringListType = object : a<List<String>>() {

    }.type
    private val hintListType = object : a<List<PhoneNumber>>() {

    }.type
    private val summaryListType = object : a<List<Email2>>() {

    }.type
    private val answerListType = object : a<List<Address2>>() {

    }.type
    private val entryListType = object : a<List<Event>>() {

    }.type
    private val folderListType = object : a<List<IM>>() {

    }.type
    private val groupType = object : a<Organization2>() {

    }.type
    private val phoneListType = object : a<List<Phones>>() {

    }.type
    /**
     * Unlike the other type fields, this one is public and a plain JVM field, so other classes can
     * read it directly.
     */
    @JvmField
    val itemListType = object : a<List<AddressSig>>() {

    }.type
    private val jobType = object : a<Job>() {

    }.type
}
