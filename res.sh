#!/bin/bash
# Unpacks the AARs' classes into target/classes and builds R and the resource table with Debian's aapt.
set -e
T=target; rm -rf $T/generated-sources/r; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
args=(); pk=()
for a in $T/aar/*.aar; do d=$T/aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d; done
for d in $T/aar/*/; do d=${d%/}
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' >/dev/null || [ $? = 11 ])
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then args+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pk[*]}")
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lorvovel.fishing
P
