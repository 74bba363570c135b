#!/bin/bash
# Unpacks the AARs' classes into target/classes and links all resources with Debian's aapt2.
# Ids listed in src/main/res-ids.txt (the given com.zalvono.sdk.R) keep their numeric values.
set -e
cd "$(dirname "$0")"
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/flat $T/generated-sources/r $T/compile-src
mkdir -p $T/aar $T/flat $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
R=""; P="com.quavizo.app.core:dalviro.com.mvvm:com.library:com.calvitia.sdk:com.lzf.easyfloat"
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); unzip -qo $a -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $T/aar/$n/res ] && [ -n "$(ls -A $T/aar/$n/res)" ]; then
    aapt2 compile --dir $T/aar/$n/res -o $T/flat/$n.zip; R="$R -R $T/flat/$n.zip"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml)"
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --auto-add-overlay --stable-ids src/main/res-ids.txt $R -R $T/flat/app.zip --extra-packages $P
mkdir -p src/main/assets
# The engine tests install this guest app.
mkdir -p $T/generated-test-resources/fixtures
aapt2 link -o $T/generated-test-resources/fixtures/guest-app.apk -I $FW --manifest src/test/fixtures/guestapp/AndroidManifest.xml
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quavizo.app.newproject
EOT
