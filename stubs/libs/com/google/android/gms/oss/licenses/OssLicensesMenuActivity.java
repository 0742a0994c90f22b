// Stand-in for play-services-oss-licenses, which no registry here serves: the licences screen, a list
// of the open-source libraries in the app. It shows the screen title passed in the "title" extra and a row
// per library, its name and licence, read from the asset third_party_licenses.txt that the build makes
// with license-maven-plugin from the app's dependencies (build/third-party-licenses.ftl: name TAB licences).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        List<Map<String, String>> libraries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open("third_party_licenses.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t", 2);
                if (fields.length == 2) {
                    libraries.add(Map.of("name", fields[0], "license", fields[1]));
                }
            }
        } catch (IOException e) {
            // no list in this build: the screen shows its title only
        }
        ListView list = new ListView(this);
        list.setAdapter(new SimpleAdapter(this, libraries, android.R.layout.simple_list_item_2,
                new String[] {"name", "license"}, new int[] {android.R.id.text1, android.R.id.text2}));
        setContentView(list);
    }
}
