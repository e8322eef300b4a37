package com.barton.log.logapi;

import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;

/** Stand-in for the GA SDK's tracker interface (the real SDK is not served). */
public interface IGASDK {

    void setDebugMode(boolean debug);

    void setUserId(String userId);

    void track(EventType type, String eventName, ParamsBuilder params);
}
