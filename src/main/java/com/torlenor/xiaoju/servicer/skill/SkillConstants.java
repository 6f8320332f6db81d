/*
 * Holds the integer codes for a skill's review state, and the Skill annotation limits annotated
 * ints to these five values.
 */
package com.torlenor.xiaoju.servicer.skill;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SkillConstants {
    class SkillTypeConstants {

        public static final int VERIFYING = 0;//审核中
        public static final int PASS = 1;//审核通过
        public static final int ADD = 2;//去添加技能  添加按钮
        public static final int NOT_PASS = -1;//审核不通过  审核失败
        public static final int NOT_SUBMIT = 3;

        /**
         * SOURCE retention keeps the check to lint and the compiler; nothing of the annotation
         * survives at runtime.
         */
        @IntDef({VERIFYING, PASS, ADD, NOT_PASS, NOT_SUBMIT})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Skill {
        }
    }
}
