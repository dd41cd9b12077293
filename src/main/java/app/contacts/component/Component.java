package app.contacts.component;

/**
 * A part of the contact screens; TextHelper.appendClassName writes its class into a message.
 */
public interface Component {
}
