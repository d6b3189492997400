package base;

import f.h_2;

/**
 * The screens' base activity.
 */
public class BaseActivity extends h_2 {
}
