/*
 * Checks the model classes' accessors and defaults: getters and setters named after the fields on
 * the token, isStudent starting false, a current student index of -1, and equality of two students
 * with the same selected value.
 */
package com.app.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void lombokGivesTheNamedAccessorsAndDefaults() {
        AuthTokenModel token = new AuthTokenModel();
        token.setAccess_token("abc");
        UserInfoModel userInfo = new UserInfoModel();
        token.setUserInfo(userInfo);
        assertEquals("abc", token.getAccess_token());
        assertSame(userInfo, token.getUserInfo());
        assertFalse(token.isStudent());

        StudentModel student = new StudentModel();
        student.setSelected(1);
        // isSelected2 stays false even after setSelected(1), so it does not follow the selected
        // field.
        assertFalse(student.isSelected2());
        userInfo.setStudents(Arrays.asList(student));
        assertEquals(-1, userInfo.getCurrentStudentIndex());
        assertEquals(1, userInfo.getStudents().get(0).getSelected());

        StudentModel same = new StudentModel();
        same.setSelected(1);
        assertEquals(student, same);
    }
}
