package app.login;

import android.content.Context;

// The premium (no-ads) state. Billing stand-in: nobody is signed in or premium and no purchase goes through;
// only a test may set loggedIn.
public class LoginState {
    /**
     * This is the one shared instance. getInstance returns this same object.
     */
    public static final LoginState instance = new LoginState();
    public static Context context;
    public boolean loggedIn;

    public static LoginState getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Always false, whatever is being bought.
     */
    public boolean purchase() {
        return false;
    }
}
