/*
 * Checks UserManager's save, lookup by user id, online lookup and logout against the Robolectric
 * database, with user() building unsaved User entities for each case.
 */
package greendao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import greendao.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final UserManager users = UserManager.getInstance();

    /** The manager outlives a test (one database per run), so earlier tests may leave a user online. */
    @Before
    public void nobodyOnline() {
        // Each logout is expected to take one user offline, so repeating clears every user left
        // online by earlier tests.
        while (users.findOnlineUser() != null) {
            users.logout();
        }
    }

    static User user(long userId, String token, String name, boolean online) {
        User user = new User();
        user.setUserId(userId);
        user.setApiToken(token);
        user.setName(name);
        user.setOnline(online);
        return user;
    }

    @Test
    public void saveInsertsNewUserThenUpdatesIt() {
        User first = user(9007, "t1", "Ann", true);
        // A caller-set row id is expected to be ignored: the stored row gets its own id, not 99.
        first.setRowId(99L);
        users.save(first);
        User stored = users.findByUserId(9007);
        assertNotNull(stored.getRowId());
        assertFalse(stored.getRowId() == 99L);
        assertEquals("t1", stored.getApiToken());

        // An existing user takes the new token and online state but keeps the stored name.
        users.save(user(9007, "t2", "Bob", false));
        // The second save with the same user id updates the first row instead of adding a second
        // one.
        stored = users.findByUserId(9007);
        assertEquals("t2", stored.getApiToken());
        assertEquals("Ann", stored.getName());
        assertFalse(stored.isOnline());
        // An id never saved gives null rather than an exception.
        assertNull(users.findByUserId(9008));
    }

    @Test
    public void findOnlineUserAndLogout() {
        users.save(user(9001, "a", "off", false));
        // With one user offline and one online, findOnlineUser must return the online one, 9002.
        users.save(user(9002, "b", "on", true));
        assertEquals(9002, users.findOnlineUser().getUserId());
        assertTrue(UserManager.isAnyUserOnline());

        // logout clears the online flag on the stored row rather than deleting it, so the user can
        // still be found by id.
        users.logout();
        assertNull(users.findOnlineUser());
        assertFalse(UserManager.isAnyUserOnline());
        assertFalse(users.findByUserId(9002).isOnline());
    }
}
