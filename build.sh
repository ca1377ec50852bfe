set -e
mvn -B test-compile dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor
rm -rf target/res && cp -r src/main/res target/res
awk '/class [a-z]+ /{t=$5} /int /{n=$4; if(t=="style")gsub("_",".",n); sub(";","",$6); print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />"} BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/elvoria/annot/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I target/dependency/android-all-*.jar -F target/annot.apk
unzip -p target/dependency/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
