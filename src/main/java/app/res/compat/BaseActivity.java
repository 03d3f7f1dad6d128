package app.res.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base. AppCompatButton and TextInputEditText need its AppCompat theme.
 */
public class BaseActivity extends AppCompatActivity {
}
