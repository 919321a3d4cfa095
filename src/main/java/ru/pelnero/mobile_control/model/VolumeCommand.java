package ru.pelnero.mobile_control.model;

/**
 * Volume command sent to the PC: 110 volume up, 111 volume down, 10 mute.
 */
public final class VolumeCommand {
    private final int command;

    /**
     * Any int is accepted; nothing checks it against the codes listed above.
     */
    public VolumeCommand(int command) {
        this.command = command;
    }
}
