/*
 * Each test calls one ChatRoomManager entry method and checks that RxBus carried exactly one
 * ObserveResponse, of type EnterChatRoomFailed. listen() subscribes before every test and stop()
 * disposes after it, so responses from one test never land in another test's list. The assertions
 * run right after the call with no waiting, so the failure has to be posted before the entry
 * method returns.
 */
package com.lanberen.nimlibrary.manager;

import com.lanberen.nimlibrary.bean.ObserveResponse;
import com.lanberen.nimlibrary.bean.ObserveResponseType;
import com.lanberen.nimlibrary.util.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

/** Entering a chat room, which the IM server (absent here) refuses. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomManagerTest {
    private final List<ObserveResponse> heard = new ArrayList<>();
    private Disposable listening;

    @Before
    public void listen() {
        // Subscribes on the shared default bus, so every ObserveResponse posted by any code during
        // the test is counted.
        listening = RxBus.getDefault().toObservable(ObserveResponse.class).subscribe(heard::add);
    }

    @After
    public void stop() {
        listening.dispose();
    }

    @Test
    public void aFailedEntryIsHeard() {
        ChatRoomManager.enterChatRoomEx("room1");
        assertEquals(1, heard.size());
        assertEquals(ObserveResponseType.EnterChatRoomFailed, heard.get(0).getType());
    }

    @Test
    public void aFailedEntryWithoutAnAccountIsHeard() {
        ChatRoomManager.enterChatRoomExWithIndependentModeAndPrivate("room1", "游客", "", new ArrayList<>());
        assertEquals(1, heard.size());
        assertEquals(ObserveResponseType.EnterChatRoomFailed, heard.get(0).getType());
    }

    @Test
    public void aFailedEntryWithAnAccountIsHeard() {
        ChatRoomManager.enterChatRoomExWithIndependentModeWithOutPrivate("room1", "a1001", "t1001", "经纪人", "", new ArrayList<>());
        assertEquals(1, heard.size());
        assertEquals(ObserveResponseType.EnterChatRoomFailed, heard.get(0).getType());
    }
}
