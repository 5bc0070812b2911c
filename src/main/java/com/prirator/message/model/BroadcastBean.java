package com.prirator.message.model;

import java.io.Serializable;

/**
 * What the IM service broadcasts (extra "broadcast" of its InitParams.actionName intents): a
 * command and the object that goes with it.
 */
public class BroadcastBean implements Serializable {

    public enum MTCommand {
        /** Connected to the IM server. */
        Conn,
        /** Login refused. */
        LoginRspERROR,
        /** Logged in; the object is the user's UserInfoRsp. */
        UserInfoRsp
    }

    private final MTCommand command;
    private final Serializable serializable;

    public BroadcastBean(MTCommand command, Serializable serializable) {
        this.command = command;
        this.serializable = serializable;
    }

    public MTCommand getCommand() {
        return command;
    }

    public Serializable getSerializable() {
        return serializable;
    }
}
