package cn.jpush.im.android.api;

import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the IM SDK's client, which no registry serves: the members the app calls, and the SDK's own
// delivery of a tapped notification to each registered receiver's onEvent(NotificationClickEvent).
public class JMessageClient {
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();

    public static void login(String userName, String password) {
        // no IM server here: every login is taken
    }

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    // What the SDK does when the user taps one of its notifications.
    public static void notificationClicked(Message message) throws ReflectiveOperationException {
        NotificationClickEvent event = new NotificationClickEvent(message);
        for (Object receiver : receivers) {
            Method onEvent = receiver.getClass().getMethod("onEvent", NotificationClickEvent.class);
            onEvent.invoke(receiver, event);
        }
    }
}
