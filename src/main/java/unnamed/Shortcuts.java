package unnamed;

import java.util.Hashtable;

/**
 * Screens registered under a short name.
 */
final class Shortcuts {
	static final Hashtable screens = new Hashtable();

	static void register(Screen screen, String name) {
		screens.put(name, screen);
	}
}
