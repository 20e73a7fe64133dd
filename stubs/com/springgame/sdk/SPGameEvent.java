// Stand-in for the outside SDK's event reporter: it sends nothing and keeps the events asked for.
package com.springgame.sdk;

import java.util.ArrayList;
import java.util.List;

public enum SPGameEvent {
    SPEVENT;

    public final List<String> registrations = new ArrayList<>();

    public void afCompleteRegistration(String status) {
        registrations.add(status);
    }
}
