/*
 * Runs the user API through DataManager in one fixed order: get an image code, request an SMS
 * code, register, log in, check the token, then three rejected calls. Both codes are read with
 * loggedAfter from the text after the given prefix. Each call is mapped through ExceptionHandler
 * and blocked on, so an error reply is thrown as ApiException in the test thread. The order is
 * required: the second correct login must fail only because the wrong-password login ran before
 * it.
 */
package com.m1905.go;

import com.m1905.go.bean.User;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.http.error_stream.ExceptionHandler;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

public class ApiStandInTest extends ApiTestBase {

    @Test
    public void registerLogInAndCheckTheTokenThroughDataManager() throws Exception {
        String phone = "13900000001";
        // The image code has to exist before the SMS code can be requested, since that request
        // carries it.
        fetch("user/get_sm_bcode?type=register");
        String bcode = loggedAfter("图片验证码 (register): ");
        // request= values encrypted by RequestEncryptor, replies decoded by the normal-decode API
        DataManager.getMessageCode(phone, "86", "register", bcode).map(new ExceptionHandler<>()).toBlocking().first();
        String vcode = loggedAfter("验证码 " + phone + " (register): ");
        User registered = DataManager.register(phone, "secret1", "secret1", bcode, vcode, "86")
                .map(new ExceptionHandler<>()).toBlocking().first();
        User user = DataManager.login(phone, "secret1", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
        // The same usercode shows that login found the account just registered.
        assertEquals(registered.getUsercode(), user.getUsercode());
        assertFalse(user.isM1905VIP());
        // signed and encrypted request
        User checked = DataManager.checkToken(user.getToken()).map(new ExceptionHandler<>()).toBlocking().first();
        assertEquals(user.getUsercode(), checked.getUsercode());

        // A wrong password must be rejected with code 2003.
        try {
            DataManager.login(phone, "wrong!", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
            fail("a wrong password logs in");
        } catch (ApiException e) {
            assertEquals(2003, e.getCode());
        }
        // After that failure, the right password with an empty image code must be refused with
        // 10019.
        try {
            DataManager.login(phone, "secret1", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
            fail("no image code asked after a failed login");
        } catch (ApiException e) {
            assertEquals(10019, e.getCode());
        }
        try {
            // A token that was never issued must be rejected with 2001.
            DataManager.checkToken("forged").map(new ExceptionHandler<>()).toBlocking().first();
            fail("a forged token passes");
        } catch (ApiException e) {
            assertEquals(2001, e.getCode());
        }
    }
}
