package com.telsaren.lib.net

import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The unsent-session store as the walk/run screens use it: a walk saved with its track, read back by start
 * time, ended, listed for upload beside an unfinished walk and an ended run, then deleted by start time.
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositorySessionStoreTest {

    @Test
    fun walkSessionIsSavedEndedListedAndDeleted() = runBlocking {
        NetAppContext.init(RuntimeEnvironment.getApplication())
        val repository: DataRepositorySource = DataRepository()
        val stime = 1_700_000_000L
        repository.saveSportRoom(SportRoom(type = "1", stime = stime, subType = "2", feeling = 2)).first()
        repository.saveSportRoom(SportRoom(type = "1", stime = stime + 5000)).first()
        repository.saveSportRoom(SportRoom(type = "2", stime = stime + 9000, status = 1)).first()
        repository.insertLocationRoom(LocationRoom(0, stime, 5, 116.40, 39.90, 8, 6.5)).first()
        repository.insertLocationRoom(LocationRoom(0, stime, 5, 116.41, 39.91, 9, 7.0)).first()

        val saved = repository.getSportRoom(stime).first().data!!
        assertEquals(listOf("1", "2", 0, 2), listOf(saved.type, saved.subType, saved.status, saved.feeling))
        assertEquals(listOf(8, 9), repository.getLocationRoom(stime).first().data!!.map { it.step })
        // saved again as a new object with the same stime, the session's row takes the new values
        repository.saveSportRoom(SportRoom(type = "1", stime = stime, subType = "2", feeling = 3)).first()
        assertEquals(3, repository.getSportRoom(stime).first().data!!.feeling)

        assertEquals(1, repository.endSportRoom(stime, stime + 600, 1).first().data)
        val ended = repository.getSportRoom(stime).first().data!!
        assertEquals(1, ended.status)
        assertEquals(stime + 600, ended.etime)
        assertEquals(listOf(stime), repository.queryUnUploadRoom("1").first().data!!.map { it.stime })

        repository.deleteSportRoomByTime(stime).first()
        assertEquals(2, repository.deleteLocationRoomByTime(stime).first().data)
        assertNull(repository.getSportRoom(stime).first().data)
        assertEquals(emptyList<SportRoom>(), repository.queryUnUploadRoom("1").first().data)
    }
}
