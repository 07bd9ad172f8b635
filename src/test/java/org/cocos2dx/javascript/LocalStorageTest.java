/*
 * Values saved through LocalStorage from the started AppActivity load back by type, and
 * absent keys load their defaults.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.android.LocalStorage;

import org.junit.Test;

public class LocalStorageTest extends AppTest {
    @Test
    public void savedValuesLoadBackAndAbsentKeysGiveDefaults() {
        assertEquals(7, LocalStorage.Load("level", 7));
        assertEquals("none", LocalStorage.Load("name", "none"));
        assertEquals(Boolean.TRUE, LocalStorage.Load("sound", Boolean.TRUE));

        LocalStorage.Save("level", 3);
        LocalStorage.Save("name", "Ada");
        LocalStorage.Save("sound", Boolean.FALSE);
        assertEquals(3, LocalStorage.Load("level", 7));
        assertEquals("Ada", LocalStorage.Load("name", "none"));
        assertEquals(Boolean.FALSE, LocalStorage.Load("sound", Boolean.TRUE));
    }
}
