#!/bin/bash
# Run by Maven (generate-sources): unpack AARs, rewrite aapt2-only res forms for aapt v1, run aapt.
set -e; T=$PWD/target; S=; P=; rm -rf $T/aar
pkg() { grep -o ' package="[^"]*"' $1 | head -1 | cut -d'"' -f2; }
x() { mkdir -p $2; (cd $2 && jar xf $1); }
for a in $(tr : ' ' <$T/aar.test); do
  d=$T/aar/$(basename $a .aar); x $a $d
  if grep -q $a $T/aar.main; then c=classes; [ -d $d/res ] && S+=" -S $d/res" P+=:$(pkg $d/AndroidManifest.xml); else c=test-classes; fi
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && x $j $T/$c; done
done
mkdir -p $T/aar/app; cp -r src/main/res $T/aar/app
find $T/aar -path '*/res/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr (format="[^"]*" )?(name="android:[^"]*")( format="[^"]*")?/<attr \2/' -e 's/="@id\//="@+id\//g' {} +
mkdir -p $T/r $T/test-classes/com/android/tools
M=src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $M -S $T/aar/app/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/r --extra-packages ${P#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $PWD/$M $T/resources.ap_ $(pkg $M) >$T/test-classes/com/android/tools/test_config.properties
