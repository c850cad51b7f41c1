/*
 * Installs itself as the security manager only while assertExits runs its action, and permits
 * every other permission check. It turns System.exit into a SecurityException that carries the
 * status. The test passes only for status 0, and the finally block always restores a null manager.
 */
package com.eltevel.heidong.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.Permission;

/** Turns System.exit into an exception while an action runs, so that the test JVM lives on. */
public class ExitTrap extends SecurityManager {

    public static void assertExits(Runnable action) {
        System.setSecurityManager(new ExitTrap());
        try {
            action.run();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("System.exit(0)", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkExit(int status) {
        throw new SecurityException("System.exit(" + status + ")");
    }
}
