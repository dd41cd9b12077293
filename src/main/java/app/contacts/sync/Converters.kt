package app.contacts.sync

import androidx.room.TypeConverter
import app.contact.model.Address2
import app.contact.model.AddressSig
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import b.g.c.f0.a
import b.g.c.k
import com.fenratix.cleanup.api.request.Job
import com.fenratix.cleanup.api.response.Phones

/**
 * Room type converters. Each parse method turns a stored String back into the type it returns.
 */
class Converters {

    /**
     * Built once per instance and shared by every converter in this class.
     */
    private val gson = k()

    @TypeConverter
    fun toJson(list: Organization2) = gson.f(list)

    @TypeConverter
    fun parseEntries(value: String): ArrayList<Address2> {
        return gson.b(value, answerListType)
    }

    @TypeConverter
    fun parseDetails(value: String): ArrayList<Event> {
        return gson.b(value, entryListType)
    }

    @TypeConverter
    fun parseFolders(value: String): ArrayList<IM> {
        return gson.b(value, folderListType)
    }

    @TypeConverter
    fun parseJob(value: String): Job {
        return gson.b(value, jobType)
    }

    @TypeConverter
    fun parseSummaries(value: String): ArrayList<Email2> {
        return gson.b(value, summaryListType)
    }

    @TypeConverter
    fun phonesToJson(list: ArrayList<Phones>) = gson.f(list)

    @TypeConverter
    fun parseGroup(value: String): Organization2 {
        return gson.b(value, groupType)
    }

    @TypeConverter
    fun parsePhones(value: String): ArrayList<Phones> {
        return gson.b(value, phoneListType)
    }

    @TypeConverter
    fun parseHints(value: String): ArrayList<PhoneNumber> {
        return gson.b(value, hintListType)
    }

    @TypeConverter
    fun parseStrings(value: String): ArrayList<String> {
        return gson.b(value, stringListType)
    }

    /**
     * Each anonymous subclass keeps its full generic argument, such as List<Long>, in its
     * superclass signature, where a class literal would lose it. These are set during
     * construction, before any converter can run.
     */
    private val longListType = object : a<List<Long>>() {

    }.b_4
    private val stringListType = object : a<List<String>>() {

    }.b_4
    private val hintListType = object : a<List<PhoneNumber>>() {

    }.b_4
    private val summaryListType = object : a<List<Email2>>() {

    }.b_4
    private val answerListType = object : a<List<Address2>>() {

    }.b_4
    private val entryListType = object : a<List<Event>>() {

    }.b_4
    private val folderListType = object : a<List<IM>>() {

    }.b_4
    private val groupType = object : a<Organization2>() {

    }.b_4
    private val phoneListType = object : a<List<Phones>>() {

    }.b_4
    private val itemListType = object : a<List<AddressSig>>() {

    }.b_4
    private val jobType = object : a<Job>() {

    }.b_4
}
