<#-- The app's libraries for the licences screen (OssLicensesMenuActivity): one per line, name TAB licences. -->
<#list dependencyMap as e>
<#assign p = e.getKey()/>
${(p.name?index_of('Unnamed') > -1)?then(p.artifactId, p.name)}	${e.getValue()?join(", ")}
</#list>
