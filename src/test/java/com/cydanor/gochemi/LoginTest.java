package com.cydanor.gochemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.ui.activity.MainActivity;
import com.cydanor.gochemi.ui.activity.UserActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void loginOpensHome() {
        MainActivity main = loginToHome(NAME, PASSWORD);
        assertNotNull(App.instance.user);
        assertEquals(NAME, App.instance.user.resultData.loginName);
    }
}
