package unnamed;

/**
 * Receives the action of a command, a button or a list.
 */
public interface ActionHandler {

    void actionPerformed(CommandEvent e);
}
